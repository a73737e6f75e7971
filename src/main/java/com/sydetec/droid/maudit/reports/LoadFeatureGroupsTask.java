/*
 * Maps each non-empty feature value to the ids of apps holding any permission record with that
 * feature. Records are read through listBy with "+feature", and the LinkedHashMap keeps keys in
 * the order they are first met. Records with an empty feature are skipped.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.FeatureRecord;
import com.sydetec.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoadFeatureGroupsTask implements DbTask<Void, Map<String,Set<Long>>> {
      @Override
      public Map<String,Set<Long>> run(DbOpener dbOpener, final Void na) {
        Map<String, Set<Long>> groupdPermissionsMap = new LinkedHashMap<String, Set<Long>>();
        FeatureRecord example=new FeatureRecord();
        List<FeatureRecord> list=example.listBy(dbOpener,"+feature");
        for(FeatureRecord perm: list ){
          String featureGroup=perm.getFeature();
          if( StringUtils.isEmpty( featureGroup ) ) continue;
          // Several records can share one feature, so the existing set is reused and app ids
          // accumulate across them.
          Set<Long> permIds = groupdPermissionsMap.get(featureGroup);
          if(permIds == null) {
            permIds = new LinkedHashSet<Long>();
          }

          AppPermission x=new AppPermission();
          x.setPermission(perm);
          List<AppPermission> prx=x.listAll(dbOpener);

          for(AppPermission pr: prx){
            permIds.add(pr.getApp().getId());
          }

          groupdPermissionsMap.put(featureGroup, permIds);
        }
        return groupdPermissionsMap;
      }
}
