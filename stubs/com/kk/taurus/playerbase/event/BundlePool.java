// Stands in for PlayerBase's BundlePool: hands out the Bundle that carries an event's data.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }
}
