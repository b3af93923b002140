/*
 * Renders a score, given as a string, onto five ImageViews that the caller supplies. setStar is
 * the display form. It maps each half-point score from "0.5" to "5" to a pattern: visible full
 * stars, at most one trailing half star, and hidden stars after that. It then hands the pattern to
 * setStarView. setCommentAddStar is the input form for a comment rating: it maps whole scores "1"
 * to "5" to a count of selected stars, with the rest unselected, through setCommentAddStarView.
 * The class keeps no state, so one instance can serve any number of star rows.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.view.View;
import android.widget.ImageView;

import com.sun.basedemo.R;

/**
 * Stateless helper; every method works only on the views passed in.
 */
public class ScoreStarUtil {
    /**
     * Stars must be passed in left-to-right order, because the filled stars always start at
     * star_one and run rightwards.
     */
    public void setStar(ImageView star_one, ImageView star_two, ImageView star_three, ImageView star_four, ImageView star_five, String score) {
        // Matching is by exact string, so "3.0", "0", " 4" or "5.5" match no case and leave the
        // views as they were. A null score throws NullPointerException from the string switch.
        switch (score) {
            // A half point alone shows only star_one, drawn with the half image, and hides the
            // other four.
            case "0.5":
                setStarView(star_one, true, 0, star_two, false, 0, star_three, false,
                        0, star_four, false, 0, star_five, false, 0);
                break;
            case "1":
                setStarView(star_one, true, 1, star_two, false, 0, star_three, false,
                        0, star_four, false, 0, star_five, false, 0);
                break;
            case "1.5":
                setStarView(star_one, true, 1, star_two, true, 0, star_three, false,
                        0, star_four, false, 0, star_five, false, 0);
                break;
            case "2":
                setStarView(star_one, true, 1, star_two, true, 1, star_three, false,
                        0, star_four, false, 0, star_five, false, 0);
                break;
            case "2.5":
                setStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        0, star_four, false, 0, star_five, false, 0);
                break;
            case "3":
                setStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, false, 0, star_five, false, 0);
                break;
            // Traced example for "3.5": stars one to three are visible and full, star four is
            // visible with the half drawable, and star five is GONE.
            case "3.5":
                setStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, true, 0, star_five, false, 0);
                break;
            case "4":
                setStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, true, 1, star_five, false, 0);
                break;
            case "4.5":
                setStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, true, 1, star_five, true, 0);
                break;
            case "5":
                setStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, true, 1, star_five, true, 1);
                break;
        }
    }

    /**
     * Each star takes a visibility flag and a fill flag. An isX of true shows the star; false sets
     * it GONE so it takes no layout space. A showX of 0 selects the half drawable; any other value
     * selects the full one.
     */
    private void setStarView(ImageView star_one, boolean isOne, int showOne, ImageView star_two, boolean isTwo, int showTwo,
                             ImageView star_three, boolean isThree, int showThree, ImageView star_four, boolean isFour, int showFour
                             , ImageView star_five, boolean isFive, int showFive) {
        star_one.setVisibility(isOne ? View.VISIBLE : View.GONE);
        // The image is set even for GONE stars, so every call overwrites both properties of all
        // five views and nothing from an earlier score survives.
        star_one.setImageResource(showOne == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);

        star_two.setVisibility(isTwo ? View.VISIBLE : View.GONE);
        star_two.setImageResource(showTwo == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);

        star_three.setVisibility(isThree ? View.VISIBLE : View.GONE);
        star_three.setImageResource(showThree == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);

        star_four.setVisibility(isFour ? View.VISIBLE : View.GONE);
        star_four.setImageResource(showFour == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);

        star_five.setVisibility(isFive ? View.VISIBLE : View.GONE);
        star_five.setImageResource(showFive == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);
    }

    /**
     * 添加评论星级选择
     */
    public void setCommentAddStar(ImageView star_one, ImageView star_two, ImageView star_three, ImageView star_four, ImageView star_five, String score) {
        // All five stars stay in place, and the score picks how many from the left are drawn
        // selected; for example "3" selects one to three and leaves four and five unselected. Only
        // "1" to "5" match, so "0", half scores or any other string leave the images unchanged,
        // and null throws NullPointerException.
        switch (score) {
            case "1":
                setCommentAddStarView(star_one, true, 1, star_two, true, 0, star_three, true,
                        0, star_four, true, 0, star_five, true, 0);
                break;
            case "2":
                setCommentAddStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        0, star_four, true, 0, star_five, true, 0);
                break;
            case "3":
                setCommentAddStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, true, 0, star_five, true, 0);
                break;
            case "4":
                setCommentAddStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, true, 1, star_five, true, 0);
                break;
            case "5":
                setCommentAddStarView(star_one, true, 1, star_two, true, 1, star_three, true,
                        1, star_four, true, 1, star_five, true, 1);
                break;
        }
    }

    /**
     * Each showX of 0 draws the unselected drawable and any other value draws the selected one.
     * Visibility is not changed here, so the views keep whatever visibility they already had.
     */
    private void setCommentAddStarView(ImageView star_one, boolean isOne, int showOne, ImageView star_two, boolean isTwo, int showTwo,
                                       ImageView star_three, boolean isThree, int showThree, ImageView star_four, boolean isFour, int showFour,
                                       ImageView star_five, boolean isFive, int showFive) {
        star_one.setImageResource(showOne == 0 ? R.drawable.comment_add_start : R.drawable.comment_add_start_selected);
        star_two.setImageResource(showTwo == 0 ? R.drawable.comment_add_start : R.drawable.comment_add_start_selected);
        star_three.setImageResource(showThree == 0 ? R.drawable.comment_add_start : R.drawable.comment_add_start_selected);
        star_four.setImageResource(showFour == 0 ? R.drawable.comment_add_start : R.drawable.comment_add_start_selected);
        star_five.setImageResource(showFive == 0 ? R.drawable.comment_add_start : R.drawable.comment_add_start_selected);
    }
}
