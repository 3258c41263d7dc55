/*
 * Grid adapter for the achievements screen that shows sixteen medals, each grey until earned. The
 * constructor reads saved progress through CarMainActivity's static getters and counts answered
 * vehicle indices per category range. For each earned medal it copies the colour drawable and the
 * achieved remark into the slot of the same index. getView binds each cell and, on tap, highlights
 * it, clears the highlight of the previously tapped cell and passes that slot's remark to
 * StatisticsActivity. The medal arrays are static, so they are shared by every adapter instance
 * and every later opening of the screen in the same process.
 */
package com.velvanix.expert.expertoncar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Colour medal per slot; entry i replaces entry i of imagess when medal i is earned.
     */
    private static int[] imagessTrophies = {R.drawable.medal0, R.drawable.medal1, R.drawable.medal2, R.drawable.medal3,
                                            R.drawable.medal4, R.drawable.medal5, R.drawable.medal6, R.drawable.medal7,
                                            R.drawable.medal8, R.drawable.medal9, R.drawable.medal10, R.drawable.medal11,
                                            R.drawable.medal12, R.drawable.medal13, R.drawable.medal14, R.drawable.medal15};

    /**
     * Drawable shown per slot, starting grey. It is static and changed in place by the
     * constructor, so a medal copied in stays for the life of the process.
     */
    private static int[] imagess = {R.drawable.medal_grey, R.drawable.medal_grey, R.drawable.medal_grey,
                                    R.drawable.medal_grey, R.drawable.medal_grey, R.drawable.medal_grey,
                                    R.drawable.medal_grey, R.drawable.medal_grey, R.drawable.medal_grey,
                                    R.drawable.medal_grey, R.drawable.medal_grey, R.drawable.medal_grey,
                                    R.drawable.medal_grey, R.drawable.medal_grey, R.drawable.medal_grey,
                                    R.drawable.medal_grey};
    /**
     * Remark shown per slot. It starts as the unachieved texts and takes the achieved text for
     * each earned slot. Both string arrays need at least 16 entries, or the constructor or a tap
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] remarkAnachieved = null;
    private String remark[] = null;
    /**
     * Counts earned medals among slots 0 to 14; reaching 15 earns slot 15.
     */
    private int countTrophies = 0;
    /**
     * Cell tapped last, kept so its highlight can be cleared on the next tap.
     */
    private View oldView;
    private int countWorldWarVehicles = 0;
    private int countPostwarMilitaryVehicles = 0;
    private int countModernMilitaryVehicles = 0;
    private int countSuvs = 0;
    private int countLuxuryCars = 0;
    private ArrayList<Integer> arrayAllVehicles;


    public ImageAdapter(Context con) {
        context = con;
        remarkAnachieved = context.getResources().getStringArray(R.array.achievements_remark_unachieved);
        remark = context.getResources().getStringArray(R.array.achievements_remark);
        // loadPrefs sets the static preferences before the getters below use them, since this
        // screen may exist without CarMainActivity's onCreate having run in this process.
        CarMainActivity.loadPrefs(context);
        arrayAllVehicles = CarMainActivity.getArrayAll();
        // getArrayAll returns null when nothing is saved; the empty list keeps the loop below from
        // throwing.
        if(arrayAllVehicles==null)arrayAllVehicles = new ArrayList<Integer>();
        // The ranges match the limits MilitaryActivity passes for each category: 0–50 world war
        // (51 items), 51–92 postwar (42), 93–136 modern (44), 137–180 SUVs (44), 181–221 luxury
        // (41). An index outside 0–221 is counted nowhere; 95, for example, counts as modern.
        for (Integer i : arrayAllVehicles){ //ДЕЛИТЬ НА НОМЕРА ИНДЕКСОВ
            if(i >= 0 && i < 51){
                countWorldWarVehicles += 1;
                continue;
            }
            if(i >= 51 && i < 93){
                countPostwarMilitaryVehicles += 1;
                continue;
            }
            if(i >= 93 && i < 137){
                countModernMilitaryVehicles += 1;
                continue;
            }
            if(i >= 137 && i < 181){
                countSuvs += 1;
                continue;
            }
            if(i >= 181 && i < 222){
                countLuxuryCars += 1;
                continue;
            }
        }
        // Slots 0 to 3 follow the four flags saved under the five, ten, twenty and forty keys.
        if (CarMainActivity.isFifeSet()){
            imagess[0] = imagessTrophies[0];
            remarkAnachieved[0] = remark[0];
            countTrophies += 1;
        }
        if (CarMainActivity.isTenSet()){
            imagess[1] = imagessTrophies[1];
            remarkAnachieved[1] = remark[1];
            countTrophies += 1;
        }
        if (CarMainActivity.isTwentySet()){
            imagess[2] = imagessTrophies[2];
            remarkAnachieved[2] = remark[2];
            countTrophies += 1;
        }
        if (CarMainActivity.isFortySet()){
            imagess[3] = imagessTrophies[3];
            remarkAnachieved[3] = remark[3];
            countTrophies += 1;
        }
        int rightAnswerAll = CarMainActivity.getRightAnswerAll();
        // Slots 4 to 9 are nested thresholds on total right answers (20, 50, 100, 300, 400, 500),
        // so a total also earns every lower slot: 350 earns slots 4 to 7.
        if(rightAnswerAll >= 20){
            imagess[4] = imagessTrophies[4];
            remarkAnachieved[4] = remark[4];
            countTrophies += 1;
            if(rightAnswerAll >= 50){
                imagess[5] = imagessTrophies[5];
                remarkAnachieved[5] = remark[5];
                countTrophies += 1;
                if(rightAnswerAll >= 100){
                    imagess[6] = imagessTrophies[6];
                    remarkAnachieved[6] = remark[6];
                    countTrophies += 1;
                    if(rightAnswerAll >= 300){
                        imagess[7] = imagessTrophies[7];
                        remarkAnachieved[7] = remark[7];
                        countTrophies += 1;
                        if(rightAnswerAll >= 400){
                            imagess[8] = imagessTrophies[8];
                            remarkAnachieved[8] = remark[8];
                            countTrophies += 1;
                            if(rightAnswerAll >= 500){
                                imagess[9] = imagessTrophies[9];
                                remarkAnachieved[9] = remark[9];
                                countTrophies += 1;
                            }
                        }
                    }
                }
            }
        }
        // A category medal needs the count to equal the size of its range exactly; duplicate
        // indices in the saved list would raise the count past that size and this test would not
        // pass.
        if (countWorldWarVehicles == 51){
            imagess[10] = imagessTrophies[10];
            remarkAnachieved[10] = remark[10];
            countTrophies += 1;
        }
        if (countPostwarMilitaryVehicles == 42){
            imagess[11] = imagessTrophies[11];
            remarkAnachieved[11] = remark[11];
            countTrophies += 1;
        }
        if (countModernMilitaryVehicles == 44){
            imagess[12] = imagessTrophies[12];
            remarkAnachieved[12] = remark[12];
            countTrophies += 1;
        }
        if (countSuvs == 44){
            imagess[13] = imagessTrophies[13];
            remarkAnachieved[13] = remark[13];
            countTrophies += 1;
        }
        if (countLuxuryCars == 41){
            imagess[14] = imagessTrophies[14];
            remarkAnachieved[14] = remark[14];
            countTrophies += 1;
        }
        // Slot 15 is earned only when all fifteen earlier slots are; it is checked last so the
        // count already includes them.
        if (countTrophies == 15){
            imagess[15] = imagessTrophies[15];
            remarkAnachieved[15] = remark[15];
            countTrophies += 1;
        }
    }

    @Override
    public int getCount() {
        // Always 16 cells, the length of the static array.
        return imagess.length;
    }

    @Override
    public Object getItem(int position) {
        return imagess[position];
    }

    @Override
    public long getItemId(int position) {
        // The drawable id doubles as the item id, so all grey slots share one id.
        return imagess[position];
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView view = null;
        // Reuses a recycled cell when the grid offers one; only new cells get the centre-crop
        // scale type.
        if (convertView == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            view = (ImageView) convertView;
        }
        // Each cell is a quarter of the grid's height; a 800 px grid gives 200 px cells.
        view.setMinimumHeight(parent.getHeight()/4);
        view.setMaxHeight(parent.getHeight()/4);
        view.setImageResource(imagess[position]);
        view.setClickable(true);
        final ImageView view1 = view;
        // A new listener is set on every bind and replaces the one from the cell's previous
        // position, so a recycled cell reports its current slot.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // oldView is null before the first tap, so there is nothing to clear then.
                if (oldView!=null) {
                    oldView.setBackgroundResource(R.drawable.lostfocus_medal);
                }
                StatisticsActivity.setRemark(remarkAnachieved[position]);
                view1.setBackgroundResource(R.drawable.focus_medal);
                oldView = view1;
            }
        });
        return view;
    }


}
