/*
 * Source-retained annotation that the compiler drops; its empty Java @Target admits no Java
 * declarations, and its Kotlin target is TYPE.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KRetention(KAnnotationRetention.SOURCE)
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@KTarget(allowedTargets = KElementType.TYPE)
@KDocumented
public @interface SourceOnlyMarker {
}
