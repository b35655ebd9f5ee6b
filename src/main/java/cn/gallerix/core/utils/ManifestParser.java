package cn.gallerix.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.gallerix.core.base.callback.IAppLife;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the IAppLife entries of the manifest: each application meta-data whose value is
 * "IAppLife" names (by its key) a class with a public no-argument constructor, e.g.
 * {@code <meta-data android:name="cn.example.ModuleLife" android:value="IAppLife" />}.
 */
public class ManifestParser {
    private static final String MODULE_VALUE = "IAppLife";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    /**
     * The entries in manifest order; an empty list when there are none.
     */
    public List<IAppLife> parse() {
        List<IAppLife> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (MODULE_VALUE.equals(metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse IAppLife", e);
        }
        return modules;
    }

    private static IAppLife parseModule(String className) {
        try {
            Object module = Class.forName(className).getDeclaredConstructor().newInstance();
            if (!(module instanceof IAppLife)) {
                throw new RuntimeException("Expected instanceof IAppLife, but found: " + module);
            }
            return (IAppLife) module;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unable to instantiate IAppLife " + className, e);
        }
    }
}
