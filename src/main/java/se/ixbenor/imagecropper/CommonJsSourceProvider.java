/*
 * Supplies a module's CommonJS source by reading a bundled asset named after the module ID.
 */
package se.ixbenor.imagecropper;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class CommonJsSourceProvider implements KrollSourceCodeProvider
{
	@Override
	public String getSourceCode()
	{
		return getSourceCode(BuildConfig.TI_MODULE_ID);
	}

	@Override
	public String getSourceCode(String name)
	{
		// The placeholder form "${moduleid}/<id>" is mapped to the plain ID, so both load
		// "Resources/<id>/<id>.js".
		if (name.equals("${moduleid}/" + BuildConfig.TI_MODULE_ID)) {
			name = BuildConfig.TI_MODULE_ID;
		}
		return KrollAssetHelper.readAsset("Resources/" + BuildConfig.TI_MODULE_ID + "/" + name + ".js");
	}
}
