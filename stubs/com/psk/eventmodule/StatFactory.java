package com.psk.eventmodule;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the event-reporting module, an outside analytics service that is not rebuilt here.
 * sendEvent writes each volcano event to android.util.Log under the tag "StatFactory".
 */
public class StatFactory {
    public static final Companion Companion = new Companion();
    private static final StatFactory INSTANCE = new StatFactory();

    public static final class Companion {
        public StatFactory getInstance(Context context) {
            return INSTANCE;
        }
    }

    public void sendEvent(VolcanoEvent event) {
        SpmData spm = event.spmData;
        Log.d("StatFactory", event.event + " appId=" + event.appId + " spm=" + spm.source + "/" + spm.module
                + "/" + spm.actionName + "/" + spm.keyTag + " has999=" + spm.has999 + " banner=" + event.banner);
    }

    /**
     * Extra data of a volcano event, read from JSON. It has no field that the code reads.
     */
    public static class VolcanoOther {
    }

    public static class SpmData {
        final String source;
        final String module;
        final String actionName;
        final String keyTag;
        final boolean has999;

        public SpmData(String source, String module, String actionName, String keyTag, boolean has999) {
            this.source = source;
            this.module = module;
            this.actionName = actionName;
            this.keyTag = keyTag;
            this.has999 = has999;
        }
    }

    public static class VolcanoEvent {
        final Event event;
        final String appId;
        final SpmData spmData;
        final boolean banner;

        public VolcanoEvent(Event event, String appId, SpmData spmData, VolcanoOther other, boolean banner) {
            this.event = event;
            this.appId = appId;
            this.spmData = spmData;
            this.banner = banner;
        }
    }
}
