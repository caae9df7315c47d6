// Compile-time stand-in for the support library's Fragment, which arouter-compiler 1.5.2 looks up for every @Route.
package android.support.v4.app;

/**
 * RouteProcessor dereferences getTypeElement("android.support.v4.app.Fragment") (an NPE without
 * it); nothing at run time uses this class (arouter-api is jetified to AndroidX).
 */
public class Fragment {
}
