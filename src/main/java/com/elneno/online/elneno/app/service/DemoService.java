/*
 * Subclasses BaseService with an empty init(), so this service runs no setup of its own.
 */
package com.elneno.online.elneno.app.service;

import com.jess.arms.base.BaseService;

/**
 * ================================================
 * 展示 {@link BaseService} 的用法
 * <p>
 */

public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
