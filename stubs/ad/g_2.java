// Stand-in for an obfuscated library class whose instances serve as a lock.
package ad;

public class g_2 {
}
