package com.smart.dntz.ui.fragment;

/**
 * The market page's first tab, the hot market: the expandable commodity/SKU quotation list.
 */
public class QuoListFragment extends QuoSubscribeListFragment {
}
