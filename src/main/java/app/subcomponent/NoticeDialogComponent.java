package app.subcomponent;

/**
 * Component of the notice dialog scope. It injects nothing; its Builder offers only build().
 */
public interface NoticeDialogComponent {

    interface Builder {

        NoticeDialogComponent build();
    }
}
