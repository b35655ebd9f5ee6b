// Stand-in for Luban's OnCompressListener (library not served): start, result file, or error of a compression.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
