/*
 * Tests AndroidModule against the web view's CookieManager under Robolectric. Before each test,
 * setCookies stores cookies for two hosts. getCookie must then split one host's cookie string into
 * a name-to-value map, and removeCookies must empty every host.
 */
package com.welbelix.cookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web view's cookies, as the script reads and clears them through the module. */
@RunWith(RobolectricTestRunner.class)
public class AndroidModuleTest
{
	private static final String SHOP = "https://shop.example.com";
	private static final String NEWS = "https://news.example.org";

	private final AndroidModule module = new AndroidModule();

	@Before
	public void setCookies()
	{
		CookieManager cookies = CookieManager.getInstance();
		// The session value ends in "==" and consent has no "=", so the split must cut at the
		// first "=" only and give a bare name an empty value.
		cookies.setCookie(SHOP, "session=abc==");
		cookies.setCookie(SHOP, "consent");
		cookies.setCookie(NEWS, "lang=da");
	}

	@Test
	public void getCookieGivesEachHostItsOwnCookies()
	{
		Map<String, String> shop = new HashMap<>();
		shop.put("session", "abc==");
		// The leading space belongs to the key: cookies are separated by "; " and the module keeps
		// what follows the ";".
		shop.put(" consent", "");
		assertEquals(shop, module.getCookie(SHOP));
		assertEquals(Map.of("lang", "da"), module.getCookie(NEWS));
		// A host with no cookies gives an empty map, not null.
		assertTrue(module.getCookie("https://unknown.example.net").isEmpty());
	}

	@Test
	public void removeCookiesEmptiesEveryHost()
	{
		module.removeCookies();

		assertTrue(module.getCookie(SHOP).isEmpty());
		assertTrue(module.getCookie(NEWS).isEmpty());
	}
}
