package com.zenreria.priyanka.chopra.wallpapers.puzzle;

/** The completed screen of the medium level: the manifest labels it Medium. */
public class Level2CompletedActivity extends Level1CompletedActivity {
}
