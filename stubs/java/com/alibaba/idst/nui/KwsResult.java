/* Stand-in for KwsResult (com.alibaba.idst.nui): a wake-word result (no wake words here). */
package com.alibaba.idst.nui;

public class KwsResult {
}
