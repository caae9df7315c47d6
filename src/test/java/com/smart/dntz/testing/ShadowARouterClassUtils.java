/*
 * Replaces ARouter's class lookup under Robolectric. Given a package name, it returns the fully
 * qualified names of the classes that sit directly in that package. It gathers them from every
 * classpath root holding that package, whether a directory or a jar. The result is sorted and
 * holds each name once.
 */
package com.smart.dntz.testing;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter.init() discovers the classes arouter-compiler generated (com.alibaba.android.arouter.routes.*)
 * by reading the APK's dex files. Under Robolectric there is no dex, so list them from the JVM classpath.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
    Set<String> classNames = new TreeSet<>();
    String path = packageName.replace('.', '/');
    Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
    while (roots.hasMoreElements()) {
      URL url = roots.nextElement();
      if ("file".equals(url.getProtocol())) {
        // The URL path is percent-encoded, so a space in the directory name arrives as %20 and
        // must be decoded before File can find it.
        File dir = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name()));
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory.
        if (files == null) continue;
        for (File f : files) {
          String n = f.getName();
          if (n.endsWith(".class")) classNames.add(packageName + "." + n.substring(0, n.length() - 6));
        }
      } else if ("jar".equals(url.getProtocol())) {
        JarURLConnection conn = (JarURLConnection) url.openConnection();
        // Without caching, getJarFile opens a JarFile of its own, which the try block can close
        // without closing one that other connections share.
        conn.setUseCaches(false);
        try (JarFile jar = conn.getJarFile()) {
          Enumeration<JarEntry> entries = jar.entries();
          while (entries.hasMoreElements()) {
            String n = entries.nextElement().getName();
            // Keeps only entries directly in the package: with path a/b, a/b/C.class is kept and
            // a/b/d/E.class is dropped, because another slash follows the prefix.
            if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
              classNames.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
          }
        }
      }
    }
    return classNames;
  }
}
