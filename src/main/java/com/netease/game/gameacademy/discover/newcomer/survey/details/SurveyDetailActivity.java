/*
 * Hosts SurveyDetailFragment: after the base title-bar setup, it puts a new instance into
 * fragment_container under the fragment's TAG.
 */
package com.netease.game.gameacademy.discover.newcomer.survey.details;

import com.netease.game.gameacademy.base.BaseTitlebarActivity;
import com.netease.game.gameacademy.base.R;

public class SurveyDetailActivity extends BaseTitlebarActivity {

    @Override
    public void init() {
        super.init();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SurveyDetailFragment(), SurveyDetailFragment.TAG).commit();
    }
}
