package com.netease.game.gameacademy.discover.newcomer.survey.details;

import com.netease.game.gameacademy.base.items.interfaces.ITitle;

import java.util.List;

/**
 * One question. items holds its answer options, and type picks the binder.
 */
public class QuestionModel {
    public String title;
    // 2: single choice, 3: multiple choice, otherwise free text
    public int type;
    public List<ITitle> items;
}
