/*
 * Runs TestNG checks against a name-recording page in a single Chrome session. openBrowser starts
 * the driver and loads the page before the tests, and closeBrowser quits it afterwards. The four
 * tests run in ascending priority on that same page through the shared driver field, so each test
 * sees whatever the previous one left behind.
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

public class CustomizePronounce 
{
	public WebDriver driver;
	/**
	 * Read once when the class is constructed, so a -DrecorderUrl value overrides the fallback.
	 */
	String recorderUrl = System.getProperty("recorderUrl", "https://recorder.example");
	
	@BeforeTest
	public void openBrowser()
	{
		// Only fills in the driver path when none was passed on the command line.
		if(System.getProperty("webdriver.chrome.driver") == null)
			System.setProperty("webdriver.chrome.driver", 
				"C:\\Users\\tester\\OneDrive\\Desktop\\chromedriver_101\\chromedriver.exe");
		ChromeOptions options = new ChromeOptions();
		// Arguments are split on single spaces, e.g. "--headless --window-size=1280,800" becomes
		// two Chrome arguments.
		if(System.getProperty("chromeArgs") != null)
			options.addArguments(System.getProperty("chromeArgs").split(" "));
		driver = new ChromeDriver(options);
		driver.manage().window().maximize();
		// Every findElement below polls up to three seconds before throwing
		// NoSuchElementException.
		driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
		
		driver.get(recorderUrl);
	}
	@AfterTest
	public void closeBrowser()
	{
		driver.quit();
	}
	
	@Test(priority = 1)
	public void landingPageIsDisplayed() throws IOException, Throwable
	{
		WebElement title = driver.findElement(By.xpath("//h1[contains(text(),'Customize Pronounce')]"));
		boolean check_title_present = title.isDisplayed();
		// The message is reported only if the assertion fails.
		Assert.assertTrue(check_title_present, "Matched perfectly");
	}
	
	@Test(priority = 2)
	public void titleMatched() throws IOException, Throwable
	{
		WebElement title = driver.findElement(By.xpath("//h1[contains(text(),'Customize Pronounce')]"));
		String actual_title = title.getText();
		Assert.assertEquals(actual_title, "Customize Pronounce");
	}
	
	@Test(priority = 3)
	public void recordSavedSuccessfully() throws IOException, Throwable
	{
		WebElement record_textbox = driver.findElement(By.xpath("//input[@type='text']"));
		record_textbox.sendKeys("123456");
		
		//Click on Record Button
		WebElement record_button = driver.findElement(By.xpath("//button[contains(text(),'Record')]"));
		record_button.click();
		
		// Lets the recording run for five seconds before Stop is pressed.
		Thread.sleep(5000);
		//Click on Stop Recording Button
		WebElement stop_record_button = driver.findElement(By.xpath("//button[contains(text(),'Stop Recording')]"));
		stop_record_button.click();
		
		//Click on Submit Button
		WebElement submit_button = driver.findElement(By.xpath("//button[contains(text(),'Submit')]"));
		submit_button.click();
		
		// Relies on the implicit wait to give the save message time to appear.
		WebElement output_message = driver.findElement(By.xpath("//div[contains(text(),'Saved successfully!')]"));
		String actual_output_message = output_message.getText();
		
		Assert.assertEquals(actual_output_message, "Saved successfully!");
		
	}
	
	@Test(priority = 4)
	public void clearedInputs_successfully()
	{
		WebElement clear = driver.findElement(By.xpath("//button[(contains(text(),'Clear'))]"));
		clear.click();
		
		WebElement record_textbox = driver.findElement(By.xpath("//input[@type='text']"));
		// Reads the input's current value, so a cleared box yields "".
		String clearedTextBox = record_textbox.getAttribute("value");
		Assert.assertEquals(clearedTextBox, "");
		
	}

}
