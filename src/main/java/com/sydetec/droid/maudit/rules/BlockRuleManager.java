/*
 * Keeps the phone number and keyword block rules held by the report store, caches them per rule
 * type, and builds the list rows and add dialog for them. Reads go through loadRules, which
 * rebuilds the cache only when rulesByType is null. addRule and DeleteRuleTask change the store
 * and then call clearCache, which writes all rules to numbered files and drops the cache so the
 * next read reloads it. The sender sets hold only the last seven characters of each number, while
 * keywords are kept whole and lowercased.
 */
package com.sydetec.droid.maudit.rules;

import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.sydetec.core.LocaleConstants;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.tracking.records.NamedValue;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.CollectionUtils;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApi;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class BlockRuleManager {
    /**
     * Single shared instance, created on the first getInstance call; the constructor fills the
     * cache at once.
     */
    private static BlockRuleManager instance;
    /**
     * Cache of rule values per type; null means loadRules must rebuild it. After a rebuild every
     * type has a set, even a type with no rules.
     */
    private Map<BlockRuleType,Set<String>> rulesByType;
    /**
     * Call-sender values cut to their last seven characters, rebuilt together with rulesByType.
     */
    private Set<String> callSenderBlocks;
    private Set<String> smsSenderBlocks;

    public static BlockRuleManager getInstance(){
        if (instance==null)
            instance=new BlockRuleManager();
        return instance;
    }

    private BlockRuleManager(){
        loadRules();
    }

    /**
     * Copies name, type, value and date of each stored rule into a BlockRuleRecord for file
     * writing. A null list is reported and yields an empty list, and so does any failure during
     * the copy, so saveRules then writes nothing.
     */
    private List<BlockRuleRecord> toRecords(List<NamedValue> brules){
        if ( brules==null ){
            ErrorCode.ERROR_BLOCK_RULES_NULL.reporter.report();
            return new ArrayList<BlockRuleRecord>();
        }

        try {
            List<BlockRuleRecord> records = new ArrayList<BlockRuleRecord>();
            for ( NamedValue brule : brules ){
                BlockRuleRecord record = new BlockRuleRecord();
                 record.setName(brule.getName());
                 record.setType(brule.getType());
                 record.setValue(brule.getValue());
                record.setCreatedTime(brule.getDate());
                records.add(record);
            }
            return records;
        } catch ( Throwable th ){
            ErrorCode.ERROR_CRASH_IN_CONVERT.reporter.report(th) ;
            return new ArrayList<BlockRuleRecord>();
        }
    }

    // Keeps at most the last elen characters of each value of the given type.
    private Set<String> limitedValues(BlockRuleType type,int elen){
        try{
            // rulesByType must already be set; loadRules assigns it before calling here. A type
            // with no set gives an empty result.
            Set<String> rset = rulesByType.get(type);
            if ( rset==null )
                rset = new HashSet<String>();
            Set<String> nset = new HashSet<String>();
            for ( String rstr : rset ){
                // For elen 7, "+15551234567" has length 12 and becomes substring(5,12), "1234567",
                // while values of seven characters or fewer stay whole. Because the result is a
                // set, numbers that share their last seven characters collapse into one entry.
                int slen = rstr.length();
                if ( slen > elen )
                    nset.add(rstr.substring(slen-elen, slen));
                else
                    nset.add(rstr);
            }
            return nset;
        } catch ( Throwable err ){
            // Any failure, including a null rulesByType, is reported and gives an empty set
            // instead of an exception.
            ErrorCode.ERROR_CRASH_IN_SIZELIMITEDBLOCKVALUES.reporter.report(err);
        }
        return new HashSet<String>();
    }

    /**
     * Writes every stored rule to the block-rule files, then drops the cache so the next loadRules
     * or getter reads the store again.
     */
    final void clearCache(){
        saveRules();
        rulesByType = null;
    }

    private Logger logger(){
        return Logger.getLogger(this.getClass());
    }

    /**
     * Stores a new rule unless one with the same type and value already exists. Returns true with
     * an empty message on success, or false with a message to show the user.
     */
    public Pair<Boolean,String> addRule(NamedValue brule){
        try{
            String k = brule.getValue() ;
            // An empty value is refused before the store is read.
            if ( StringUtils.isEmpty(k) )
                return new Pair<Boolean,String>(false,"This keyword is already blocked");
            // Dashes and spaces are removed before the duplicate check, so "555-12 34" matches a
            // stored "5551234".
            // A keyword is kept as typed, as SmsReceiver looks for it in the SMS text.
            if ( ErrorLogger.nonNull(brule.getType()) != BlockRuleType.SMS_CONTENT_BLOCK.getValue() )
                brule.setValue(k.replace("-", "").replace(" ",""));
            // brule now holds the stripped value, which both the duplicate check and the saved
            // record use; the caller's object is changed as well.
            ReportApi recApi = ReportApiHolder.getInstance();

            // A null type loads rules of every type, so the check compares type and value pairs
            // across the whole store.
            List<NamedValue> brules = recApi.loadEvents((BlockRuleType)null);
            if ( brules!=null ){
                for ( NamedValue trule : brules ){
                    if ( ErrorLogger.nonNull(trule.getType()).equals(brule.getType()) && ErrorLogger.nonNull(trule.getValue()).equals(brule.getValue()) ){
                        // The message depends on the stored rule's type; a type value that
                        // BlockRuleType does not know gives a general message.
                        BlockRuleType rtype = BlockRuleType.fromValue(trule.getType().intValue());
                        if ( rtype!=null ){
                            switch(rtype){
                                case CALL_SENDER_BLOCK:
                                   return new Pair<Boolean,String>(false,"This number is already blocked");
                                case SMS_SENDER_BLOCK:
                                   return new Pair<Boolean,String>(false,"This number is already blocked");
                                case SMS_CONTENT_BLOCK:
                                   return new Pair<Boolean,String>(false,"This keyword is already blocked");
                            }
                        } else {
                            return new Pair<Boolean,String>(false,"This block rule already exists");

                        }
                    }
                }
            } else {
                // A null list is reported but does not stop the save, so in that case no duplicate
                // check takes place.
                ErrorCode.ERROR_BLOCK_RULES_NULL.reporter.report();
            }
            recApi.saveRecord(brule) ;

            // The cache is dropped and rebuilt only after the save, so the new value is in the
            // sets the getters return.
            clearCache();
            loadRules();
            return new Pair<Boolean,String>(true,"");
        }
        catch ( Throwable e ){
            ErrorCode.ERROR_CRASH_IN_ADDRULE.reporter.report(e) ;
            return new Pair<Boolean,String>(false,"Error. Could not save spam rule. Please try again. ");
        }
    }


    /**
     * Builds one list row per stored rule of the given type, each with a delete action bound to
     * that rule's record id. Any failure is reported and gives an empty list.
     */
    public List<ListItem> buildRuleItems(final MainActivity act,final Runnable onDone,BlockRuleType type){
        try {
            // Rebuilds the cache if it was cleared; the rows themselves come straight from the
            // store below.
            loadRules();
            List<ListItem> ruleItems = new ArrayList<ListItem>();
                // The row icon comes from passing an IconHolder to the type's applyTo.
                int iconRes = type.applyTo(new IconHolder()).getIcon();
                List<NamedValue> btypes = ReportApiHolder.getInstance().loadEvents(type);
                 if ( btypes==null )
                     ErrorCode.ERROR_BLOCK_RULES_NULL.reporter.report();
                 else
                     for( int idx=0; idx<btypes.size(); idx++ ){
                        NamedValue btype = btypes.get(idx);
                        long bruleId = btype.getId();
                        String brule = btype.getValue();
                         // Rules with an empty value get no row.
                         if ( !StringUtils.isEmpty(brule) ){
                             String label = btype.getName();
                             String desc = brule;
                             // A named rule shows its name with the value below it, e.g. name
                             // "Mom" over "5551234". An unnamed rule shows "5551234" as the label
                             // with an empty description.
                             if ( StringUtils.isEmpty(label) ){
                                 label = brule;
                                 desc = "";
                             }
                             ListItem item = new ListItem(act,label,desc,iconRes,R.drawable.x_green);
                             // Deletion goes through DeleteRuleTask, which removes the record,
                             // clears this cache and runs onDone.
                             item.setCompletionAction(new DeleteRuleTask(act,this,onDone,bruleId)) ;
                             ruleItems.add(item);
                         }
                    }
            return ruleItems;
        } catch ( Throwable after ){
            ErrorCode.ERROR_CRASH_IN_GETBLOCKRULES.reporter.report(after);
            return new ArrayList<ListItem>();
        }
    }

    /**
     * Writes all stored rules, of every type, into blockrules files numbered from 1. Nothing is
     * written when the store has no rules or cannot be read.
     */
    public void saveRules(){
        ReportApi recApi = ReportApiHolder.getInstance();

        List<BlockRuleRecord> lst = toRecords(recApi.loadEvents((BlockRuleType)null));
        if ( !lst.isEmpty() ){
            int sno=0;
            RecordFileWriter writer = RecordFileWriterFactory.newWriter();
            try {
                BlockRuleSchema recType = (BlockRuleSchema)RecordFormat.MAUDIT_BLOCKRULES_V1.getSchema() ;
                File mausDir = AuditApp.getSettings().mausDir;
                for( BlockRuleRecord rec : lst ){
                    // When the writer cannot take more records, write a numbered file and start over.
                    if ( !writer.append(recType,rec) ){
                        // Trace: if the writer refuses a record twice, the first batch goes to
                        // file 1 and the second to file 2. The refused record starts each new
                        // batch, and the rest goes to file 3 below.
                        sno ++ ;
                        writer.flushTo(AppUtils.getBlockRulesFile(mausDir,"blockrules", sno));
                        writer.clear();
                        writer.append(recType,rec) ;
                    }
                }
                // With no refusals sno stays 0, so all records land in file 1.
                if ( writer.hasPending() )
                    writer.flushTo(AppUtils.getBlockRulesFile(mausDir,"blockrules",sno+1));
                writer.clear();
            } catch ( Throwable th ){
                // Failures while writing are logged here and not rethrown.
                logger().error("writeFileForUpload",th);
                ErrorLogger.log(th) ;
            }
        }
    }

    /**
     * Counts records in the store through a Query built from a new NamedValue and two null
     * arguments.
     */
    public int countRules(){
        NamedValue rule = new NamedValue() ;
        return ReportApiHolder.getInstance().countRecords(new Query(rule,null,null)) ;
    }

     /**
      * Rebuilds the cache from the store only when it is null and otherwise returns at once. Each
      * getter calls it first.
      */
     public void loadRules(){
         if( rulesByType == null) {
             Map<BlockRuleType, Set<String>> newRulesByType = new HashMap<BlockRuleType, Set<String>>();
             // Every type starts with an empty set, so getSmsContentBlocks gets a set even when no
             // keyword rule exists.
             for (BlockRuleType type : BlockRuleType.values()) {
                 newRulesByType.put(type, new HashSet<String>());
             }
             ReportApi recApi = ReportApiHolder.getInstance();

             List<NamedValue> btypes = recApi.loadEvents((BlockRuleType) null);
             if (btypes == null) {
                 ErrorCode.ERROR_BLOCK_RULES_NULL.reporter.report();
             } else {
                 for (NamedValue bb : btypes) {
                     BlockRuleType etype = BlockRuleType.fromValue(ErrorLogger.nonNull(bb.getType()));
                     // Values are lowercased with LocaleConstants.LOCALE, e.g. a keyword "FREE" is
                     // cached as "free".
                     CollectionUtils.addToLinkedSetMap(newRulesByType, etype, ErrorLogger.nonNull(bb.getValue()).toLowerCase(LocaleConstants.LOCALE));
                 }
             }
             // rulesByType is assigned before the sender sets are derived, because limitedValues
             // reads it.
             rulesByType = newRulesByType;
             callSenderBlocks = limitedValues(BlockRuleType.CALL_SENDER_BLOCK, 7);
             smsSenderBlocks = limitedValues(BlockRuleType.SMS_SENDER_BLOCK,7);
         }
     }

    public Set<String> getCallSenderBlocks() {
        loadRules();
        return callSenderBlocks;
    }

    public Set<String> getSmsSenderBlocks() {
        loadRules();
        return smsSenderBlocks;
    }

    public Set<String> getSmsContentBlocks() {
        loadRules();
        // Returns the cached set itself, holding whole lowercased keywords.
        return rulesByType.get(BlockRuleType.SMS_CONTENT_BLOCK);
    }


    /** Asks for the number or keyword of a new rule of the type, saves it and shows the open list again. */
    public void showAddRuleDialog(final MainActivity act, BlockRuleType type) {
        showAddRuleDialogWithCallback(act, new Runnable() {
            // Redraws whatever screen state the activity currently holds.
            @Override public void run() { act.getScreenState().show(act); }
        }, type);
    }

    /** As showAddRuleDialog; onDone runs once the rule is saved. */
    public void showAddRuleDialogWithCallback(MainActivity act, Runnable onDone, BlockRuleType type) {
        View dlgContent = AndroidUtils.inflateView(act, R.layout.add_block_rule_content);
        // SMS_CONTENT_BLOCK asks for a keyword and every other type asks for a phone number; the
        // flag sets both the hint and the title.
        boolean keyword = type == BlockRuleType.SMS_CONTENT_BLOCK;
        ((EditText) dlgContent.findViewById(R.id.et_block_value)).setHint(keyword ? "Keyword" : "Phone number");
        new AlertDialogBuilder(act)
            .setTitle(keyword ? "Block Keyword" : "Block Number")
            .setPositiveButton("SAVE", new SaveBlockRuleTask(act, type, dlgContent, onDone))
            .setNegativeButton("CANCEL", null)
            .setView(dlgContent)
            .show();
    }
}
