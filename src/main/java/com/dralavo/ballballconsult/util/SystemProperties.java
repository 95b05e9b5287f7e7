/*
 * Static getters that each read one fixed device system property key through AppUtil.getProperty,
 * passing "unknown" as the second argument. Every getter follows the same one-line pattern, so a
 * new property means adding one more method with its key.
 */
package com.dralavo.ballballconsult.util;

public class SystemProperties {
    /**
     * The first twelve getters read keys that share one product prefix.
     */
    public static String getBoard() {
        return AppUtil.getProperty("ro.vivo.board.version", "unknown");
    }

    public static String getHardware() {
        return AppUtil.getProperty("ro.vivo.hardware.version", "unknown");
    }

    public static String getOemName() {
        return AppUtil.getProperty("ro.vivo.oem.name", "unknown");
    }

    public static String getDisplayId() {
        return AppUtil.getProperty("ro.vivo.os.build.display.id", "unknown");
    }

    public static String getOsName() {
        return AppUtil.getProperty("ro.vivo.os.name", "unknown");
    }

    public static String getOsVersion() {
        return AppUtil.getProperty("ro.vivo.os.version", "unknown");
    }

    public static String getCmiitId() {
        return AppUtil.getProperty("ro.vivo.product.cmiit_id", "unknown");
    }

    public static String getPlatform() {
        return AppUtil.getProperty("ro.vivo.product.platform", "unknown");
    }

    public static String getModel() {
        return AppUtil.getProperty("ro.vivo.product.release.model", "unknown");
    }

    public static String getVersion() {
        return AppUtil.getProperty("ro.vivo.product.version", "unknown");
    }

    public static String getRom() {
        return AppUtil.getProperty("ro.vivo.rom", "unknown");
    }

    public static String getRomVersion() {
        return AppUtil.getProperty("ro.vivo.rom.version", "unknown");
    }

    /**
     * These last three read keys that end in a shared ".bbk" suffix instead of using that prefix.
     */
    public static String getHardwareBbk() {
        return AppUtil.getProperty("ro.hardware.bbk", "unknown");
    }

    public static String getVersionBbk() {
        return AppUtil.getProperty("ro.build.version.bbk", "unknown");
    }

    public static String getModelBbk() {
        return AppUtil.getProperty("ro.product.model.bbk", "unknown");
    }
}
