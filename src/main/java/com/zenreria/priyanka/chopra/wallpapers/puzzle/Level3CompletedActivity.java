package com.zenreria.priyanka.chopra.wallpapers.puzzle;

/** The completed screen of the hard level: the manifest labels it Hard. */
public class Level3CompletedActivity extends Level1CompletedActivity {
}
