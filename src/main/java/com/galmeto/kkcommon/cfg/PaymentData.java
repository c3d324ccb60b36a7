/*
 * Holds payment-related lists (banner source items, methods, groups, products and options) and
 * answers simple lookups over them. The lists only grow: each add method appends a non-null list,
 * ignores null and keeps duplicates. The option and product getters return copies, while
 * getPayGroups returns the live list.
 */
package com.galmeto.kkcommon.cfg;

import com.galmeto.kkcommon.payment.PaymentItem;
import com.galmeto.kkcommon.payment.PayOrder;
import com.galmeto.kkcommon.payment.PaymentGroup;
import com.galmeto.kkcommon.payment.PayType;
import com.galmeto.kkcommon.struct.BannerInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so every element type in these lists must be Serializable too for an instance to
 * serialize.
 */
public class PaymentData implements Serializable {
   private ArrayList<BannerInfo> sourceItems=new ArrayList<>();
   private ArrayList<PaymentItem> payMethods=new ArrayList<>();
   private ArrayList<PayOrder> payGroups=new ArrayList<>();
   private ArrayList<PaymentGroup> payProducts=new ArrayList<>();
   private ArrayList<PayType> payOptions=new ArrayList<>();


   /**
    * Returns the live list, unlike the option and product getters below, so edits by the caller
    * change this object.
    */
   public ArrayList<PayOrder> getPayGroups(){
       return payGroups;
   }
   public ArrayList<PayType> getPayOptions(){
        // The copy lets callers reorder or trim it without touching the stored options.
        ArrayList<PayType> temp=new ArrayList<>();
        temp.addAll(payOptions);
        return temp;
   }
    public ArrayList<PaymentGroup> getPayProducts(){
        ArrayList<PaymentGroup> temp=new ArrayList<>();
        temp.addAll(payProducts);
        return temp;
    }

    public void addSourceItems(ArrayList<BannerInfo>  list){
       if(list!=null)this.sourceItems.addAll(list);
    }
    public void addPayMethods(ArrayList<PaymentItem> list) {
        if (list != null)
            this.payMethods.addAll(list);
    }
    public void addPayGroups(ArrayList<PayOrder> list){
        if(list!=null)this.payGroups.addAll(list);
    }
    public void addPayProducts(ArrayList<PaymentGroup> list){
        if(list!=null)this.payProducts.addAll(list);
    }
    public void addPayOptions(ArrayList<PayType> list){
        if(list!=null)this.payOptions.addAll(list);
    }

    /**
     * Returns the first active item in insertion order, or null when none is active or the list is
     * empty.
     */
    public BannerInfo findActiveSourceItem(){
       for(BannerInfo value:sourceItems){
           if(value.isActive()){
               return value;
           }
       }
       return null;
    }
    public BannerInfo findInactiveSourceItem(){
        for(BannerInfo value:sourceItems){
            if(!value.isActive()){
                return value;
            }
        }
        return null;
    }

    /**
     * Starts at 0, so an empty list or all-negative counts give 0; for counts 5, 12 and 8 the
     * result is 12.
     */
    public int getMaxPayOptionValue(){
        int max=0;
        for(PayType value:payOptions){
            if(value.count>=max){
                max=value.count;
            }
        }
        return max;
    }

    /**
     * Returns the first option whose id is 4, or null.
     */
    public PayType findTypeFourPayOption(){
        for(PayType value:payOptions){
            if(value.id==4){
                return value;
            }
        }
        return null;
    }

}
