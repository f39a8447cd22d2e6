package androidx.databinding;

/**
 * Test copy of the app's entry mapper (src/main/java/androidx/databinding, out until every module's mapper compiles):
 * the modules whose mappers are in the build. Delete it once the main one is in.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.netease.live.middleground.DataBinderMapperImpl());
        addMapper(new com.netease.game.gameacademy.base.DataBinderMapperImpl());
        addMapper(new com.netease.game.gameacademy.me.DataBinderMapperImpl());
        addMapper(new com.netease.game.gameacademy.login.DataBinderMapperImpl());
        addMapper(new com.netease.game.gameacademy.course.DataBinderMapperImpl());
        addMapper(new com.netease.game.gameacademy.nshow.DataBinderMapperImpl());
        addMapper(new com.netease.game.gameacademy.find.FindBindingsInBuild());
    }
}
