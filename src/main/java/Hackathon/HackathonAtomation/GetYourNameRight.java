/*
 * Runs TestNG checks against a name lookup page in one Chrome session that is opened before the
 * tests and quit after them. The tests run in ascending priority against the shared driver. The
 * third test fills in the name and id fields and submits, and the fourth looks for the Phonetics
 * label on the page that submission produced, so it depends on running after the third.
 */
package Hackathon.HackathonAtomation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.testng.Assert;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeTest;
import org.testng.annotations.Test;

public class GetYourNameRight 
{
	public WebDriver driver;
	/**
	 * Read once at construction; -DreaderUrl overrides the fallback.
	 */
	String readerUrl = System.getProperty("readerUrl", "https://reader.example");
	
	@BeforeTest
	public void openBrowser()
	{
		// An existing driver path from the command line is kept.
		if(System.getProperty("webdriver.chrome.driver") == null)
			System.setProperty("webdriver.chrome.driver", 
				"C:\\Users\\tester\\OneDrive\\Desktop\\chromedriver_101\\chromedriver.exe");
		ChromeOptions options = new ChromeOptions();
		// Each space-separated token becomes one Chrome argument.
		if(System.getProperty("chromeArgs") != null)
			options.addArguments(System.getProperty("chromeArgs").split(" "));
		driver = new ChromeDriver(options);
		driver.manage().window().maximize();
		// Lookups below wait up to three seconds for an element before failing.
		driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
		
		driver.get(readerUrl);
	}
	
	@AfterTest
	public void closeBrowser()
	{
		driver.quit();
	}
	
	@Test(priority = 1)
	public void GetYourNameRight_landingPageIsDisplayed() throws IOException, Throwable
	{
		// Finds the text input that follows the div labelled with 'emp name', so the check depends
		// on that sibling order in the markup.
		WebElement pronounce_EmpName = driver.findElement(By.xpath("//div[contains(text(),'emp name')]/following-sibling::input[@type='text']"));
		boolean pronounce_EmpName_checked = pronounce_EmpName.isDisplayed();
		Assert.assertTrue(pronounce_EmpName_checked);
	}
	
	@Test(priority = 2)
	public void GetYourNameRight_titleMatched() throws IOException, Throwable
	{
		WebElement pronounce_title = driver.findElement(By.xpath("//h1[contains(text(),'Get Your Name Right')]"));
		String actual_title = pronounce_title.getText();
		Assert.assertEquals(actual_title, "Get Your Name Right");
		
	}
	
	@Test(priority =3)
	public void GetYourNameRight_audioGenerated_successful() throws IOException, Throwable
	{
		WebElement pronounce_EmpName = driver.findElement(By.xpath("//div[contains(text(),'emp name')]/following-sibling::input[@type='text']"));
		pronounce_EmpName.sendKeys("Bruce Wayne");
		
		WebElement pronounce_EmpId = driver.findElement(By.xpath("//div[contains(text(),'emp id')]/following-sibling::input[@type='text']"));
		pronounce_EmpId.sendKeys("334455");
		
		WebElement pronounce_submit_button = driver.findElement(By.xpath("//button[contains(text(),'Submit')]"));
		pronounce_submit_button.click();
		
		// Finding this label is what confirms the submission produced output; a missing label
		// throws before the assertion runs.
		WebElement pronounce_audioLabel = driver.findElement(By.xpath("//div[contains(text(),'Audio')]"));
		Boolean check_audioLabel = pronounce_audioLabel.isDisplayed();		
		Assert.assertTrue(check_audioLabel);
	}
	
	@Test(priority =4)
	public void GetYourNameRight_phoneticsGenerated_successful() throws IOException, Throwable
	{
		// Nothing is submitted here; the label comes from the submission in the priority 3 test.
		WebElement pronounce_phoneticsLabel = driver.findElement(By.xpath("//div[contains(text(),'Phonetics')]"));
		Boolean check_phoneticsLabel = pronounce_phoneticsLabel.isDisplayed();
		
		Assert.assertTrue(check_phoneticsLabel);
	}

}
