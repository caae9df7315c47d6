/*
 * Drives an ExpandableListView of commodity quotes. Each group is a commodity price row, and its
 * children are the SKUs that SkuManager returns for that commodity's contract code. The adapter
 * holds only the commodity list and fetches child lists from SkuManager.getInstance() afresh in
 * getChildrenCount, getChild and getChildView, so counts and rows follow whatever the manager
 * holds when the list asks. Both row kinds reuse convertView through a holder stored in its tag.
 * The adapter also serves as an item click listener that reports quote clicks.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.widge.CommodityQuotationView;
import com.smart.dntz.widge.QuotationExpandSkuView;

import java.util.List;

import baseholder.OnItemClickListener;

public class ProductExpandAdapter extends BaseExpandableListAdapter implements OnItemClickListener {
    /**
     * Set through setProducts; while it is null the list shows no groups and no children.
     */
    private List<CommodityPriceBean> products;

    private Context context;

    public ProductExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reports the click with the commodity name. position is used as an index into products, so it must
     * be a group position.
     */
    @Override
    public void onItemClick(View v, int position) {
        //行情list点击上报
        EventTracker.trackEvent(v.getContext(), "quote_item_click", "name", products.get(position).getName());
    }

    public void setProducts(List<CommodityPriceBean> products) {
        this.products = products;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the manager has no list for that contract code.
        List<SkuBean> skuBeans = SkuManager.getInstance().getSkuList(products.get(groupPosition).getContractCode(), null, null);
        if (skuBeans != null) {
            return skuBeans.get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are constant here and in getGroupId, and hasStableIds is false, so the list never
        // relies on ids to track rows.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SkuViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_sku_detail, parent, false);
            holder = new SkuViewHolder();
            holder.skuView = convertView.findViewById(R.id.quotation_expand_sku_view);
            convertView.setTag(holder);
        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }
        // Stripes are reapplied on every call because a recycled view keeps its previous colour:
        // children 0, 2 and 4 get color_F5F6F7, and 1, 3 and 5 get color_FAFBFC.
        if (childPosition % 2 == 0) {
            holder.skuView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F5F6F7));
        } else {
            holder.skuView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FAFBFC));
        }
        // When the position is past the current product or SKU list, the view is returned with
        // only its stripe updated and its earlier SKU content kept.
        if (groupPosition < products.size()) {
            List<SkuBean> skuBeans = SkuManager.getInstance().getSkuList(products.get(groupPosition).getContractCode(), null, null);
            if (childPosition < skuBeans.size()) {
                holder.bindSku(skuBeans.get(childPosition), products.get(groupPosition).getContractCode(), products.get(groupPosition));
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (products != null) {
            List<SkuBean> skuBeans = SkuManager.getInstance().getSkuList(products.get(groupPosition).getContractCode(), null, null);
            // A null or an empty SKU list both give zero children, so that group expands to
            // nothing.
            if (skuBeans != null && !skuBeans.isEmpty()) {
                return skuBeans.size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return products.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_bar, parent, false);
            holder = new GroupViewHolder();
            holder.quotationView = convertView.findViewById(R.id.bar_product_view);
            // The background is set only when the view is first inflated, since every group uses
            // the same white.
            holder.quotationView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.bind(products.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView deliver clicks on SKU rows.
        return true;
    }

    public class SkuViewHolder {
        public QuotationExpandSkuView skuView;

        public void bindSku(SkuBean bean, String contractCode, CommodityPriceBean commodityBeanData) {
            skuView.setSkuData(bean, contractCode, commodityBeanData);
        }
    }

    public class GroupViewHolder {
        public CommodityQuotationView quotationView;

        public void bind(CommodityPriceBean data) {
            quotationView.setData(data);
        }
    }
}
