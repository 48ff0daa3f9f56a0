/*
 * Plain mutable holder for one position and two more int positions, all set by the constructor.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle.model;

public class Block {

    public int position;
    public int lTPosition;
    public int wTPosition;

    public Block(int position, int lTPosition, int wTPosition) {
        this.position = position;
        this.lTPosition = lTPosition;
        this.wTPosition = wTPosition;

    }
}
