package com.miretix;

import com.huawei.hms.push.HmsMessageService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class mireTixHmsMessagingService extends HmsMessageService{

    /**
     * Tasks submitted here run one at a time, in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final String payloadErrorMessage = "Payload Error";

}
