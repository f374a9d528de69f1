// Stand-in for MVPArms (com.jess.arms): a base URL read each time a service is obtained.
package com.jess.arms.http;

import okhttp3.HttpUrl;

public interface BaseUrl {
    HttpUrl url();
}
