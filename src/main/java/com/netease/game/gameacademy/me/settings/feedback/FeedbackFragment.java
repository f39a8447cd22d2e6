/*
 * Feedback form with a text box, up to three attached images and a submit button in the title bar.
 * items feeds the horizontal MultiTypeAdapter: the selected BaseMedia objects, then an Integer
 * placeholder that renders as the add tile. selectedMedia holds the same images for upload. Images
 * come back from the boxing picker service in onActivityResult. Submitting uploads the text and
 * file paths through UInfoRepository and starts a 20 second timer. Whichever of SubmitCallback or
 * the timer answers first shows the result page, and timedOut keeps the other one quiet.
 */
package com.netease.game.gameacademy.me.settings.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.router.interfaces.IBoxingService;
import com.netease.game.gameacademy.base.utils.PostDelayHandler;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentFeedbackBinding;
import com.netease.game.gameacademy.me.interfaces.ImgSelectListener;

import java.util.ArrayList;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding>  implements ImgSelectListener {
    public static final String TAG = FeedbackFragment.class.getSimpleName();

    private MultiTypeAdapter adapter;
    /**
     * Raw list mixing BaseMedia and at most one trailing Integer; the adapter picks each element's
     * binder by its class.
     */
    private ArrayList items = new ArrayList();
    /**
     * The current selection; it is also handed to the picker when it opens.
     */
    private ArrayList<BaseMedia> selectedMedia = new ArrayList<BaseMedia>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setLeftListener(v -> getActivity().onBackPressed());
        getDataBinding().titleBar.setRightTextListener(v -> submitFeedback(FeedbackFragment.this));
        // Submit starts disabled and is enabled only once the text reaches the length tested
        // below.
        getDataBinding().titleBar.setRightTextEnable(false);
        getDataBinding().feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 9 characters disables submit and 10 enables it.
                getDataBinding().titleBar.setRightTextEnable(!TextUtils.isEmpty(getDataBinding().feedbackEditText.getText().toString()) && getDataBinding().feedbackEditText.getText().toString().length() >= 10);
            }
        });

        adapter = new MultiTypeAdapter();
        adapter.register(BaseMedia.class, new SelectedImgViewBinder(this));
        // This registration makes the placeholder added by ensureAddButton render as the add tile.
        adapter.register(Integer.class, new AddImgViewBinder(this));

        getDataBinding().feedbackList.setLayoutManager(new WrapLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getDataBinding().feedbackList.setAdapter(adapter);

        // Adds the placeholder before the list reaches the adapter, so the empty form shows one
        // add tile.
        ensureAddButton();
        adapter.setItems(items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 matches the request code passed in openImagePicker. A cancelled or empty pick leaves
        // the current selection untouched.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias != null && medias.size()>0) {
                // The result replaces the whole selection, and items is rebuilt from it, with the
                // placeholder appended again if there is room.
                selectedMedia = medias;
                items.clear();
                items.addAll(selectedMedia);
                ensureAddButton();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reset at each submit, set by the timer, and read by SubmitCallback to drop a late answer.
     */
    boolean timedOut = false;
    /**
     * Unless it is cancelled by SubmitCallback or onDetach, it fires after the posted delay, marks
     * the request as timed out and shows the failure page.
     */
    PostDelayHandler timeoutHandler = new PostDelayHandler(false, new PostDelayHandler.IDelayCallback() {
        @Override
        public void onDelayed(Message msg) {
            timedOut = true;
            ((FeedbackActivity) getActivity()).showResultFragment(FeedbackResultFragment.TAG, false);
        }
    });
    /**
     * Static and given the fragment explicitly; SubmitCallback keeps that reference to report the
     * outcome.
     */
    static void submitFeedback(FeedbackFragment fragment) {
        fragment.timedOut = false;
        // Only the file paths are uploaded, in selection order.
        ArrayList<String> filePath = new ArrayList<String>();
        for (BaseMedia media : fragment.selectedMedia) {
            filePath.add(media.getPath());
        }
        UInfoRepository.getInstance().uploadFeedbackFiles(
                fragment.getDataBinding().feedbackEditText.getText().toString(),
                filePath,
                new SubmitCallback(fragment));

        // Show the failure page if the upload has not answered after 20 seconds
        fragment.timeoutHandler.post(10086, 20000L);
    }

    // Keeps a trailing "add image" item while fewer than three images are selected
    private void ensureAddButton() {
        // Trace: [] becomes [1]; [a,b] becomes [a,b,1]; [a,b,c] stays full; [a,1] is left alone
        // because its last item is already the placeholder.
        int num = items.size();
        if (num == 0 || (num < 3 && !(items.get(num-1) instanceof Integer))) {
            items.add(1);
        }
    }

    public void openImagePicker() {
        // The route is looked up each time. The request code 16 is the one onActivityResult
        // checks, and the result arrives through the activity, which forwards it here.
        IBoxingService boxingService = (IBoxingService) ARouter.getInstance().build("/boxing/BoxingService").navigation();
        boxingService.openMediaPicker(getActivity(), 16, 3, selectedMedia);
    }

    /**
     * Called when a selected image is tapped. It removes the image from both lists so upload and
     * display stay in step, then restores the add tile if the strip had been full.
     */
    public void removeMedia(BaseMedia media) {
        selectedMedia.remove(media);
        items.remove(media);
        ensureAddButton();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a pending timeout so it cannot fire after the fragment has lost its activity.
        timeoutHandler.cancel();
    }
}
