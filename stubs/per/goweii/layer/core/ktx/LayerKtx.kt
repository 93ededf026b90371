// Stand-in for the Layer library's Kotlin extensions (not served by the registries here).
package per.goweii.layer.core.ktx

import per.goweii.layer.dialog.DialogLayer

/** Runs [block] on the layer once its views exist, when it is shown. */
fun DialogLayer.onBindData(block: DialogLayer.() -> Unit): DialogLayer = apply { bindBlocks.add(block) }
