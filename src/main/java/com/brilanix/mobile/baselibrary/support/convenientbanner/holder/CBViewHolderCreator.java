/*
 * Factory the page adapter calls once per instantiated page, returning a new Holder each time.
 */
package com.brilanix.mobile.baselibrary.support.convenientbanner.holder;

import com.brilanix.mobile.baselibrary.support.convenientbanner.CBPageAdapter;

/**
 * 为ConvenientBanner的每一页创建一个新的Holder
 */
public interface CBViewHolderCreator<H extends CBPageAdapter.Holder<?>> {
    H createHolder();
}
