package com.core;

/**
 * Stand-in for the speech-evaluation SDK's HTTP DNS listener.
 */
public interface HttpDnsListener {
    void httpDNSDataFail();

    void httpDNSDataSuccess(String data);
}
