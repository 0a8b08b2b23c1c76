/* Stand-in for AsrResult (com.alibaba.idst.nui): a recognition result as the service's JSON text. */
package com.alibaba.idst.nui;

public class AsrResult {
    public final String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
