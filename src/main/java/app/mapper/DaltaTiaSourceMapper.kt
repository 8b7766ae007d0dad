/*
 * Converts DaltaTiaSource to RideProposalSourceDto by name; unmatched names throw.
 */
package app.mapper

import app.dto.RideProposalSourceDto
import taxi.tap30.driver.core.entity.DaltaTiaSource

fun DaltaTiaSource.mapToDaltaTiaSourceDto(): RideProposalSourceDto = RideProposalSourceDto.valueOf(name)
