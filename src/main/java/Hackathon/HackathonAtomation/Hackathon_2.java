/*
 * Page object whose HomePage method must run before title_is_displayed, because title_label stays
 * null until PageFactory fills it.
 */
package Hackathon.HackathonAtomation;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;
import org.openqa.selenium.support.PageFactory;

public class Hackathon_2 
{
	public WebDriver driver;
	
	@FindBy(xpath ="//h1[contains(text(),'Customize Name Pronounce')]")
	public WebElement title_label;
	
	
	public void HomePage(WebDriver driver)
	{
		this.driver = driver;
		// Binds title_label to a proxy that looks up its xpath whenever it is used.
		PageFactory.initElements(driver, this);
	}
	
	public boolean title_is_displayed()
	{
		if(title_label.isDisplayed())
		{
			return true;
		}
		else
			return false;
	}

}
