/*
 * Converts favourite destination entities into FavoriteDestination2 items, one per entity in input
 * order, copying id, label and category.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.base.Mapper;

import app.ui2.FavoriteDestination2;

import taxi.tap30.driver.core.entity.FavoriteDestination;

public final class FavoriteDestinationMapper extends Mapper<List<FavoriteDestination>, List<FavoriteDestination2>> {
    @Override
    public List<FavoriteDestination2> apply(List<FavoriteDestination> favoriteDestinations) {
        Intrinsics.checkParameterIsNotNull(favoriteDestinations, "favoriteDestinations");
        List<FavoriteDestination2> list= new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favoriteDestinations,10));
        for (FavoriteDestination dest:favoriteDestinations) {
            // Every item is created with false as the fourth constructor argument, whatever the
            // source entity holds; the list's capacity is presized to the input size.
            list.add(new FavoriteDestination2(dest.getId(),dest.getLabel(),dest.getCategory(),false));
        }
        return list;
    }
}
