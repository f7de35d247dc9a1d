/*
 * Public constants mirroring three R.array ids, each equal to the array resource of the same name.
 */
package com.raldeza.textlwp;

public final class ArrayResources {

    public static final int common_colorTypes = R.array.common_colorTypes;

    public static final int settingsBG_bgTypes = R.array.settingsBG_bgTypes;
    public static final int settingsTextDetails_SizeTypes = R.array.settingsTextDetails_SizeTypes;

}
