package stubs.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Stand-in for the device's dex files (this host runs the app from class directories, with no dex): a Robolectric shadow,
 * registered in robolectric.properties, under which a DexFile lists the classes of the class path's directories, as the
 * APK's dex lists the app's classes (ARouter's init finds its route tables that way).
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File dir = new File(java.net.URI.create(root.toString()));
                collect(dir, dir.getPath().length() + 1, names);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File f, int rootLength, List<String> names) {
        File[] children = f.listFiles();
        if (children == null) {
            String p = f.getPath();
            if (p.endsWith(".class")) {
                names.add(p.substring(rootLength, p.length() - 6).replace(File.separatorChar, '.'));
            }
            return;
        }
        for (File c : children) {
            collect(c, rootLength, names);
        }
    }
}
