/*
 * Error handler of the student-list request; accept receives the Throwable and does nothing with
 * it.
 */
package com.netease.game.gameacademy.discover.newcomer.backup.stu_man;

import io.reactivex.functions.Consumer;

class StudentListErrorConsumer implements Consumer<Throwable> {
    StudentListErrorConsumer(StudentManageViewModel viewModel) {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
