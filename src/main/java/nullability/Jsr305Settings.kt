/*
 * Holds JSR-305 report levels: a global level, an optional migration level and per-annotation
 * overrides keyed by qualified name. isIgnored is fixed at construction, while the text
 * description is built lazily.
 */
package nullability

import kotlin.lazy as synchronizedLazy
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val userDefinedLevelForSpecificAnnotation: Map<QualifiedName, ReportLevel> = emptyMap(),
) {

    /**
     * True only when both levels are IGNORE. A null migrationLevel makes it false, and
     * per-annotation overrides are never consulted.
     */
    val isIgnored: Boolean =
        globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE

    private val description: Array<String> by synchronizedLazy {
        buildList {
            add(globalLevel.description)
            migrationLevel?.let { add("under-migration:${it.description}") }
            userDefinedLevelForSpecificAnnotation.forEach { (annotationFqName, reportLevel) ->
                add("@$annotationFqName:${reportLevel.description}")
            }
        }.toTypedArray()
    }
}
