/*
 * Exposes paged template lists to the UI: each loadTemplates call builds a Pager whose pages come
 * from TemplatePagingSource for the given category and premium flag, cached in the ViewModel's
 * scope so the data survives configuration changes.
 */
package com.welmero.instagrids.templates;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import paging.TemplatePagingSource;

public final class TemplateViewModel extends ViewModel {
    private final TemplateApi api;

    public TemplateViewModel(TemplateApi api) {
        super();
        this.api = api;
    }

    public final Flow loadTemplates(final int category, final boolean premium) {
        // Pages hold 20 items, loading starts 2 items before the end, and placeholders are off;
        // the factory builds a fresh source whenever the pager invalidates the old one.
        return CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(20, 2, false), null, new Function0() {
            @Override
            public final PagingSource invoke() {
                return new TemplatePagingSource(TemplateViewModel.this.api, category, premium);
            }
        }).getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
