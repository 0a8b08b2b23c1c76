/* Stand-in for CompressionPredicate (top.zibin.luban): true when the file at path may be compressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
