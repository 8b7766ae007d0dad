package app.drive.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.dto.Adventure;

public interface AdventureService {
    /**
     * Both adventure lists page the same way: page index plus maxItems.
     */
    Object getActiveAdventures(int page, int maxItems, Continuation<? super List<Adventure>> continuation);

    Object getArchivedAdventures(int page, int maxItems, Continuation<? super List<Adventure>> continuation);
}
