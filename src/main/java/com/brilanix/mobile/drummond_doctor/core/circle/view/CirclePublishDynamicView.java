/*
 * Single callback that hands its implementer a CreateArticleBean result.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.view;

import com.brilanix.mobile.drummond_doctor.core.bean.CreateArticleBean;

public interface CirclePublishDynamicView {
    void actionCreateArticle(CreateArticleBean bean);
}
