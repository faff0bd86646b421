/*
 * Suspend lambda that encodes a FontHomeResponse to JSON with the repository's codec and writes
 * the text to home_cache.json inside the repository's cacheDir. invoke builds a fresh copy bound
 * to the given continuation and runs its invokeSuspend directly, so the work finishes in that one
 * call, which then returns Unit.
 */
package unnamed;

import ist.composable.fontstore.data.model.FontHomeResponse;

import java.io.File;

public final class FontHomeCacheWriter extends SuspendLambdaBase implements SuspendFunction2 {
    public final FontRepository cache;
    public final FontHomeResponse response;

    public FontHomeCacheWriter(FontRepository fontRepository, FontHomeResponse fontHomeResponse, Continuation2 continuation2) {
        super(2, continuation2);
        this.cache = fontRepository;
        this.response = fontHomeResponse;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FontHomeCacheWriter(this.cache, this.response, continuation2);
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        FontHomeCacheWriter writer = (FontHomeCacheWriter) create((CoroutineScope2) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        FontRepository fontRepository = this.cache;
        // The resume value goes through throwOnFailure before the file is touched.
        ResultUtils.throwOnFailure(obj);
        try {
            File file = new File(fontRepository.cacheDir, "home_cache.json");
            JsonCodec jsonCodec = fontRepository.preferences;
            FileUtils.writeText(file, jsonCodec.encodeToString(FontHomeResponse.Companion.serializer(), this.response));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UnitValue.INSTANCE;
    }
}
