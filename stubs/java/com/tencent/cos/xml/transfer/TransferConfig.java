package com.tencent.cos.xml.transfer;

/**
 * Stand-in for Tencent COS's TransferConfig (com.tencent.cos.xml.transfer): upload options (none
 * used here). Written for this project from its callers.
 */
public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
