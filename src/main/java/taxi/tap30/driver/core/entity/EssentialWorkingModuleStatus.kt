/*
 * Records whether a given essential working module works well, as a single boolean flag.
 */
package taxi.tap30.driver.core.entity

data class EssentialWorkingModuleStatus(
    val essentialWorkingModule: EssentialWorkingModule,
    val worksWell: Boolean
)
