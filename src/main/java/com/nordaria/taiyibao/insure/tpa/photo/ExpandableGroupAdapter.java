/*
 * Builds an expandable list of photo upload groups in which each group has exactly one child row,
 * a non-scrolling three-column grid driven by its own ExpandableChildAdapter. The constructor
 * fills mGroupTitleList from the mode flags and then creates one child adapter per title in the
 * same order, so group position i always maps to index i of mChildAdapterList. Choosing a file in
 * a child records that child's image type in currentImageType and runs the caller's callback. The
 * caller must then pass the resulting images to setPdfImages, which routes them to the matching
 * child once. The remaining public methods read images back out of all child adapters for
 * validation and submission.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.nordaria.taiyibao.model.File2ImgBean;
import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个分组下的子项是一个RecyclerView，Group和Child分别使用各自的ViewHolder
 */
public class ExpandableGroupAdapter extends AbstractExpandableItemAdapter<RecyclerView.ViewHolder, MyChildViewHolder> {
    private final Context mContext;
    private final List<GroupTitleBean> mGroupTitleList;
    private final List<ExpandableChildAdapter> mChildAdapterList;
    /**
     * Image type of the child that last asked to choose a file, with -1 meaning no request is
     * pending; choosePdfListener sets it and setPdfImages clears it.
     */
    private int currentImageType;

    private final IOperateClickListener<Integer> choosePdfListener;
    private final Runnable chooseFileListener;
    private final List<TPACompensationCasesInfo.TPAPclaimDetail> detailImgList;

    public ExpandableGroupAdapter(
            Activity context,
            PhotoClaimsFragment fragment,
            boolean attendanceMode,
            boolean slipImageCategory,
            int insureDefId,
            List<TPACompensationCasesInfo.TPAPclaimDetail> detailImgList,
            int maxImageCount,
            boolean enable,
            Runnable chooseFileListener
    ) {
        this.currentImageType = -1;
        mGroupTitleList = new ArrayList<>();
        mChildAdapterList = new ArrayList<>();
        // One listener instance is shared by every child adapter. It reads chooseFileListener when
        // it fires rather than when it is built, so it sees the value assigned to the field a few
        // lines below.
        this.choosePdfListener = new IOperateClickListener<Integer>() {
            @Override
            public void action(Integer imageType) {
                // A null type leaves any pending request unchanged and skips the callback.
                if (imageType == null) {
                    return;
                }
                ExpandableGroupAdapter.this.currentImageType = imageType;
                if (ExpandableGroupAdapter.this.chooseFileListener != null) {
                    ExpandableGroupAdapter.this.chooseFileListener.run();
                }
            }
        };
        mContext = context;
        this.detailImgList = detailImgList;
        this.chooseFileListener = chooseFileListener;

        // Attendance mode has only two groups, invoices and attendance records. Otherwise the
        // groups depend on slipImageCategory and insureDefId.
        if (attendanceMode) {
            mGroupTitleList.add(GroupTitleBean.create(2131231288, "发票", ItemImageInfo.IMAGE_TYPE.INVOICE_2));
            mGroupTitleList.add(GroupTitleBean.create(2131231289, "考勤记录", ItemImageInfo.IMAGE_TYPE.ATTENDANCE));
        } else {
            createGroup(slipImageCategory, insureDefId);
        }
        // Child adapters are created in group order so that both lists line up by index. Each
        // child gets detailImgList looked up by its group's image type converted to a string.
        for (int i = 0; i < mGroupTitleList.size(); i++) {
            GroupTitleBean bean = mGroupTitleList.get(i);
            bean.groupPosition = i;
            mChildAdapterList.add(new ExpandableChildAdapter(
                    this, context, i, maxImageCount, bean.title, bean.getImageType(),
                    TPACompensationCasesInfo.tpaCompensationCasesInfoFromImageType(detailImgList, String.valueOf(bean.getImageType())),
                    enable, attendanceMode, this.choosePdfListener));
        }
        // The ids are positions: the group list is fixed after construction and each group has a
        // single child, so these ids stay stable.
        setHasStableIds(true);
    }

    /**
     * Only insureDefId values 1, 2 and 12 change the groups, and only when slipImageCategory is
     * true. For example, a slip case with id 12 gets just invoice and other, while id 3 or any
     * non-slip case falls back to the five default groups.
     */
    private void createGroup(boolean slipImageCategory, int insureDefId) {
        if (slipImageCategory) {
            if (insureDefId == 1) {
                mGroupTitleList.add(GroupTitleBean.create(2131231288, "发票", ItemImageInfo.IMAGE_TYPE.INVOICE));
                mGroupTitleList.add(GroupTitleBean.create(2131231288, "结算单", ItemImageInfo.IMAGE_TYPE.STATEMENTS));
                mGroupTitleList.add(GroupTitleBean.create(2131231289, "费用清单及诊断证明", ItemImageInfo.IMAGE_TYPE.EXPENSE_0));
                mGroupTitleList.add(GroupTitleBean.create(2131231291, "其他", ItemImageInfo.IMAGE_TYPE.OTHERS_5));
            } else if (insureDefId == 2) {
                mGroupTitleList.add(GroupTitleBean.create(2131231288, "发票", ItemImageInfo.IMAGE_TYPE.INVOICE));
                mGroupTitleList.add(GroupTitleBean.create(2131231288, "结算单", ItemImageInfo.IMAGE_TYPE.STATEMENTS));
                mGroupTitleList.add(GroupTitleBean.create(2131231289, "费用清单及诊断证明", ItemImageInfo.IMAGE_TYPE.EXPENSE_0));
                mGroupTitleList.add(GroupTitleBean.create(2131231290, "详细的病案", ItemImageInfo.IMAGE_TYPE.REPORT_1));
                mGroupTitleList.add(GroupTitleBean.create(2131231291, "其他", ItemImageInfo.IMAGE_TYPE.OTHERS_5));
            } else if (insureDefId == 12) {
                mGroupTitleList.add(GroupTitleBean.create(2131231288, "发票", ItemImageInfo.IMAGE_TYPE.INVOICE));
                mGroupTitleList.add(GroupTitleBean.create(2131231291, "其他", ItemImageInfo.IMAGE_TYPE.OTHERS_5));
            } else {
                defaultGroup();
            }
        } else {
            defaultGroup();
        }
    }

    /**
     * Uses the same five image types as the insureDefId 2 layout, but with different titles for
     * the expense and report groups.
     */
    private void defaultGroup() {
        mGroupTitleList.add(GroupTitleBean.create(2131231288, "发票", ItemImageInfo.IMAGE_TYPE.INVOICE));
        mGroupTitleList.add(GroupTitleBean.create(2131231288, "结算单", ItemImageInfo.IMAGE_TYPE.STATEMENTS));
        mGroupTitleList.add(GroupTitleBean.create(2131231289, "费用清单及病历", ItemImageInfo.IMAGE_TYPE.EXPENSE_0));
        mGroupTitleList.add(GroupTitleBean.create(2131231290, "出院小结及检查报告等", ItemImageInfo.IMAGE_TYPE.REPORT_1));
        mGroupTitleList.add(GroupTitleBean.create(2131231291, "其他", ItemImageInfo.IMAGE_TYPE.OTHERS_5));
    }

    private View getView(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    /**
     * Checks only the first child whose type matches. It shows a toast with that group's title and
     * returns true when the child has no images. It returns false when the child has images or
     * when no group has that type.
     */
    public boolean checkEmptyFromType(int type) {
        for (ExpandableChildAdapter adapter : this.mChildAdapterList) {
            if (adapter.getImageType() == type) {
                if (ListUtil.isEmpty(adapter.getImageList())) {
                    ToastUtil.show("请上传" + adapter.getTitle());
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Concatenates images in group order; for example, groups holding 2, 0 and 3 images give a
     * list of 5 with the first group's two at the front.
     */
    public ArrayList<ItemImageInfo> getAllImageList() {
        ArrayList<ItemImageInfo> list = new ArrayList<>();
        for (int i = 0; i < mChildAdapterList.size(); i++) {
            list.addAll(mChildAdapterList.get(i).getImageList());
        }
        return list;
    }

    /**
     * Sums the per-group counts without building the combined list, giving the same number as
     * getAllImageList().size().
     */
    public int getAllImageSize() {
        int size = 0;
        for (int i = 0; i < mChildAdapterList.size(); i++) {
            size += mChildAdapterList.get(i).getImageList().size();
        }
        return size;
    }

    /**
     * Returns one entry per group in group order, each being the list the child adapter returns
     * rather than a copy made here.
     */
    public List<ArrayList<ItemImageInfo>> getAllImageTypeList() {
        List<ArrayList<ItemImageInfo>> list = new ArrayList<>();
        for (int i = 0; i < mChildAdapterList.size(); i++) {
            list.add(mChildAdapterList.get(i).getImageList());
        }
        return list;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // 每个分组下只有一个ItemView
        return 1;
    }

    /**
     * Each group has one child, so this is 0 for every valid call.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public List<TPACompensationCasesInfo.TPAPclaimDetail> getDetailImgList() {
        return detailImgList;
    }

    @Override
    public int getGroupCount() {
        return mGroupTitleList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        // onCreateGroupViewHolder only ever creates MyGroupViewHolder, so this check always passes
        // for holders made here.
        if (holder instanceof MyGroupViewHolder) {
            ((MyGroupViewHolder) holder).bindView(mContext, mGroupTitleList.get(groupPosition));
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // 所有分组都可以展开或收起
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new MyGroupViewHolder(getView(2131493255, parent));
    }

    /**
     * Delivers the images to the child whose type matches the pending request. The request is
     * cleared before delivery, so the images go to one child only and a later call needs a fresh
     * choice.
     */
    public void setPdfImages(List<File2ImgBean> imageList) {
        if (ListUtil.isNotEmpty(mChildAdapterList)) {
            for (ExpandableChildAdapter adapter : mChildAdapterList) {
                if (adapter != null && adapter.getImageType() == this.currentImageType) {
                    this.currentImageType = -1;
                    adapter.setPdfImages(imageList);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindChildViewHolder(@NonNull MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        ImageChildViewHolder viewHolder = (ImageChildViewHolder) holder;
        // A new grid manager that cannot scroll vertically is set on every bind, leaving scrolling
        // to the outer list; ImageChildViewHolder also turns off nested scrolling.
        viewHolder.rvImageUploadChild.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The group position indexes the child adapter list directly, which relies on the order
        // set up in the constructor.
        ExpandableChildAdapter adapter = mChildAdapterList.get(groupPosition);
        viewHolder.rvImageUploadChild.setAdapter(adapter);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ImageChildViewHolder(getView(2131493254, parent));
    }

    public interface Expandable {
    }
}
