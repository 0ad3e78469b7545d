/*
 * Supplies the Titanium runtime with fixed application metadata through ITiAppInfo. Each getter
 * returns a constant, so the results depend neither on the TiApplication passed to the constructor
 * nor on the order of calls.
 */
package com.valnovia.mobile.jira.kvikstepsmobile;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class KvikstepsMobileAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public KvikstepsMobileAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getBuildType() {
		return "";
	}

	public String getId() {
		return "com.valnovia.mobile.jira.kvikstepsmobile";
	}

	public String getName() {
		return "KvikSTEPS mobile";
	}
	public String getUrl() {
	return "http://www.publisher.example";
	}
	public String getVersion() {
		return "3.14.1";
	}

	public String getPublisher() {
		return "Example Corp";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getCopyright() {
		return "not specified";
	}

	public String getGUID() {
		return "526bd2a8-af47-4103-9113-40c1a9a4698a";
	}
	public String getIcon() {
		return "appicon.png";
	}

	public boolean isFullscreen() {
		return false;
	}

	/**
	 * Returns true unconditionally. The value is a literal, so analytics can only be turned on or
	 * off by editing this line.
	 */
	public boolean isAnalyticsEnabled() {
		return true;
	}
}
