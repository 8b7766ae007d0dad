/*
 * Lists five prompt kinds: a default and four named cases.
 */
package app.ui2;

public enum PromptType {
   DEFAULT,
   ADVANCED_INBOX_UNREAD_MESSAGE,
   BACKGROUND_CHECK,
   LOYALTY,
   TUTORIAL_UNSEEN_VIDEO;
}
