package top.zibin.luban;

/** Stand-in for Luban's CompressionPredicate (top.zibin.luban): false keeps a file uncompressed. Written for this project from its callers. */
public interface CompressionPredicate {
    boolean apply(String path);
}
