/*
 * Opens a browser, loads the page at the homeUrl system property, asserts title_is_displayed on a
 * Hackathon_2 page bound to that driver, then closes the browser.
 */
package Hackathon.HackathonAtomation;

import org.testng.Assert;
import org.testng.annotations.Test;

public class Hackathon_2Test 
{
	@Test
	public void homePageTitleIsDisplayed()
	{
		CustomizePronounce browser = new CustomizePronounce();
		browser.openBrowser();
		try
		{
			browser.driver.get(System.getProperty("homeUrl"));
			Hackathon_2 homePage = new Hackathon_2();
			homePage.HomePage(browser.driver);
			Assert.assertTrue(homePage.title_is_displayed());
		}
		finally
		{
			// Runs even when loading or the assertion fails, so no browser is left open.
			browser.closeBrowser();
		}
	}

}
